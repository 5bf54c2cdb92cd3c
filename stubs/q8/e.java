// Stand-in for a two-argument function type (a suspend block takes its receiver and completion).
package q8;

public interface e {
    Object invoke(Object first, Object second);
}
