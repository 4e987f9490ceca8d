// Stand-in of Minecraft, for this mod.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    public double x;
    public double y;
    public double z;
    public Direction facing = Direction.NORTH;
    private final Level level;

    public Entity(Level level) {
        this.level = level;
        if (level != null) {
            level.entities.add(this);
        }
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Every entity gets a fixed 0.6 by 1.8 box here; in the game the size depends on the entity
     * type.
     */
    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Direction m_6350_() {
        return facing;
    }
}
