// Stand-in for Forge 1.8.9 (stubs/): posted as the HUD is drawn.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {
    /**
     * Only ALL, unlike Forge's.
     */
    public enum ElementType { ALL }

    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    /** After the HUD is drawn. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) {
            super(type);
        }
    }
}
