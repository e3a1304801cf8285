package cn.hzw.doodle;

/**
 * Stand-in for the Doodle library (not served): what a stroke does.
 */
public enum DoodlePen {
    BRUSH, ERASER
}
