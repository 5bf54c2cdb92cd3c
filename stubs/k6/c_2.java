package k6;

import z5.n_2;

/** Stand-in for the shortened Firebase "ComponentContainer": looks a component up by its key. */
public interface c_2 {
    <T> T b(n_2<T> key);
}
