// Stand-in of Forge, for this mod.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    public static class MouseButtonPressed extends ScreenEvent {
        private final int button;

        /**
         * Holds only the button, not Forge's screen and mouse position.
         */
        public MouseButtonPressed(int button) {
            this.button = button;
        }

        public int getButton() {
            return button;
        }

        public static class Pre extends MouseButtonPressed {
            public Pre(int button) {
                super(button);
            }
        }
    }
}
