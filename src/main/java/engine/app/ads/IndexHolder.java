/*
 * Holds one mutable int, zero until set, read through getValue.
 */
package engine.app.ads;

public class IndexHolder {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
