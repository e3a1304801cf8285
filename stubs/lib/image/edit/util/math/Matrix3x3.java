package lib.image.edit.util.math;

/**
 * Stand-in for the image-edit library's 3x3 matrix (not served), values in row order.
 */
public class Matrix3x3 {

    private final float[] m;

    public Matrix3x3(float[] values) {
        m = values.clone();
    }

    /**
     * The inverse, by the adjugate over the determinant.
     */
    public Matrix3x3 inverseMatrix() {
        float c00 = m[4] * m[8] - m[5] * m[7];
        float c01 = m[5] * m[6] - m[3] * m[8];
        float c02 = m[3] * m[7] - m[4] * m[6];
        float det = m[0] * c00 + m[1] * c01 + m[2] * c02;
        return new Matrix3x3(new float[]{
                c00 / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
                c01 / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
                c02 / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det});
    }

    public float[] getValues() {
        return m.clone();
    }
}
