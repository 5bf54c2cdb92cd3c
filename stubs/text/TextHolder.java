package text;

/**
 * Stand-in for a merged text holder: as a description (Guava's ToStringHelper) it holds the class
 * name and a chain of entries (next), each with a value; as a text buffer, append adds text.
 */
public final class TextHolder {
    public final String className;
    public Object next;
    public Object value;
    private final StringBuilder text = new StringBuilder();

    /** A description of the named class; next starts at an empty head entry. */
    public TextHolder(String className) {
        this.className = className;
        this.next = new TextHolder(0, false);
    }

    /** One entry of a description. */
    public TextHolder(int kind, boolean omitNull) {
        this.className = null;
    }

    public void append(String more) {
        text.append(more);
    }

    @Override
    public String toString() {
        if (className == null) {
            return text.length() > 0 ? text.toString() : String.valueOf(value);
        }
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (Object entry = ((TextHolder) next).next; entry != null; entry = ((TextHolder) entry).next) {
            out.append(separator).append(((TextHolder) entry).value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
