package components;

import container.ComponentContainer;

/** Stand-in for firebase-components' ComponentFactory: makes a component's instance from its container. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
