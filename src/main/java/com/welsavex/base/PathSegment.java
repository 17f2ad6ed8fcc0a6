/*
 * Holds one parsed path command and turns a run of commands back into a Path. toPathData writes
 * them as path data text, and androidx's PathParser parses that text again.
 */
package com.welsavex.base;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One command of SVG path data: its letter and numbers.
 */
public class PathSegment {
    public char type;
    public float[] params;

    public PathSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathSegment(PathSegment other) {
        this.type = other.type;
        // The params come from TextImageHelper.resizeFloatArray at the source's own length.
        this.params = TextImageHelper.resizeFloatArray(other.params, other.params.length);
    }

    /** Adds the segments to path, through androidx's path data nodes. */
    public static void toPath(PathSegment[] segments, Path path) {
        PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(toPathData(segments));
        PathParser.PathDataNode.nodesToPath(nodes, path);
    }

    private static String toPathData(PathSegment[] segments) {
        StringBuilder builder = new StringBuilder();
        for (PathSegment segment : segments) {
            // Each command is its letter, then each number followed by a space: 'M' with {1, 2}
            // gives "M1.0 2.0 ".
            builder.append(segment.type);
            for (float param : segment.params) {
                builder.append(param).append(' ');
            }
        }
        return builder.toString();
    }
}
