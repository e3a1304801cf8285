package cn.hzw.doodle;

import java.io.Serializable;

/**
 * Stand-in for the Doodle library's parameters (not served): i is the pen size and l the pen
 * colour; g and m are the flags the caller sets, held as given.
 */
public class g_2 implements Serializable {
    public boolean g;
    public float i;
    public int l;
    public boolean m;
}
