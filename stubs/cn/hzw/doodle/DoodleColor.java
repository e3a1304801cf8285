package cn.hzw.doodle;

/**
 * Stand-in for the Doodle library (not served): a pen colour.
 */
public class DoodleColor {

    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
