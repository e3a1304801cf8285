package cn.hzw.doodle.core;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;

/**
 * Stand-in for the Doodle library (not served): a surface that is drawn on.
 */
public interface IDoodle {

    void setPen(DoodlePen pen);

    void setShape(DoodleShape shape);

    void setSize(float size);

    void setColor(DoodleColor color);

    void setEditMode(boolean editMode);
}
