package cn.hzw.doodle;

/**
 * Stand-in for the Doodle library (not served): the shape of a stroke.
 */
public enum DoodleShape {
    HAND_WRITE
}
