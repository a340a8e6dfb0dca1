/*
 * Declares getters for a router object and a navigator object.
 */
package unnamed;

public interface RouterHolder {
    ImageRequest2 getRouter();

    Renderable getNavigator();
}
