package z5;

/** Stand-in for the shortened Firebase "ComponentFactory": builds a component from a container. */
public interface c_2 {
    Object h(k6.c_2 container);
}
