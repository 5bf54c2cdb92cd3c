// Stand-in for the ads SDK's object wrapper: the same in-process wrapper as wrapper.ObjectWrapper.
package a5;

public final class d extends wrapper.ObjectWrapper {
    public d(Object object) {
        super(object);
    }
}
