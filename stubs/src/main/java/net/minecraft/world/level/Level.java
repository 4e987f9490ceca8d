// Stand-in of Minecraft, for this mod.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();

    public Holder<Biome> m_204166_(BlockPos pos) {
        // A position that was never set gives a holder with no key; in the game every position has
        // a biome.
        return new Holder<>(biomes.get(pos));
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.stream()
                .filter(entity -> entity != except && entity.m_20191_().intersects(box) && predicate.test(entity))
                .toList();
    }
}
