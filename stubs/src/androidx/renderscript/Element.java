/*
 * Stand-in for androidx.renderscript.Element (renderscript support library: SDK build-tools only,
 * on no registry): the kind of the values an allocation holds, by data type and vector size.
 */
package androidx.renderscript;

public class Element {
    private final String dataType;
    private final int vectorSize;

    Element(String dataType, int vectorSize) {
        this.dataType = dataType;
        this.vectorSize = vectorSize;
    }

    /**
     * True for the same element, or one with the same data type and vector size.
     */
    public boolean isCompatible(Element e) {
        return this == e || (e != null && dataType.equals(e.dataType) && vectorSize == e.vectorSize);
    }
}
