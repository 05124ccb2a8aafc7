/*
 * Stand-in for ParentObject of the 1.x expandablerecyclerview library (not served; the served
 * 2.x/3.x versions renamed the API), used by the older-version saved-search list.
 */
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

/**
 * A parent row of an expandable list: its children follow it while it is expanded.
 */
public interface ParentObject {

    List<Object> getChildObjectList();

    void setChildObjectList(List<Object> childObjectList);
}
