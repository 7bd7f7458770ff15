/*
 * Static helpers for building java.nio paths and a loop exception.
 */
package com.valmenex;

import java.nio.file.FileSystemLoopException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class PathHelpers {
    /**
     * The parts are joined after a leading "..", so {"a", "b"} gives ../a/b on a Unix-style file
     * system.
     */
    public static Path parentPath(String[] parts) {
        return Paths.get("..", parts);
    }

    /**
     * Paths.get ignores the empty first element, so {"a", "b"} gives the relative path a/b.
     */
    public static Path pathOf(String[] parts) {
        return Paths.get("", parts);
    }

    public static void newClosedDirectoryStreamException(){
        return;
    }

    public static FileSystemLoopException newLoopException(String msg) {
        return new FileSystemLoopException(msg);
    }

}
