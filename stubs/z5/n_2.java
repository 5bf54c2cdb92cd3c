package z5;

import java.lang.annotation.Annotation;

/**
 * Stand-in for the shortened Firebase components key "Qualified": a type together with the
 * qualifier annotation it is registered under. Two keys are equal when both parts are.
 */
public final class n_2<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public n_2(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof n_2)) {
            return false;
        }
        n_2<?> key = (n_2<?>) other;
        return qualifier.equals(key.qualifier) && type.equals(key.type);
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        // Always names the qualifier, where Firebase's Qualified gives only the type name for an
        // unqualified key.
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
