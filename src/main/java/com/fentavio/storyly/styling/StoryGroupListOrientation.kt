/*
 * Lists the two directions a story group list can be laid out in.
 */
package com.fentavio.storyly.styling

enum class StoryGroupListOrientation {
    Horizontal,
    Vertical,
}
