/*
 * Stand-in for androidx.renderscript.Type (renderscript support library, on no registry): the
 * layout of an allocation; only its element is kept.
 */
package androidx.renderscript;

public class Type {
    private final Element element;

    Type(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
