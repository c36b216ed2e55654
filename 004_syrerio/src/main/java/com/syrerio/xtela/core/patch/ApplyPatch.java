/*
 * Creates the named PatchComponent through its no-argument constructor and calls patch() or
 * rollback(); a PatchException propagates out of main, so no success line is printed.
 */
package com.syrerio.xtela.core.patch;

/**
 * Applies a patch, or rolls it back:
 * <pre>ApplyPatch patch-class [rollback]</pre>
 */
public class ApplyPatch
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 1) {
            System.out.println("usage: ApplyPatch patch-class [rollback]");
            System.exit(2);
        }
        PatchComponent patch = (PatchComponent) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        // Only the exact word rollback rolls back.
        boolean rollback = args.length > 1 && args[1].equals("rollback");
        if (rollback) patch.rollback();
        else patch.patch();
        System.out.println(args[0] + (rollback ? " rolled back" : " applied"));
    }
}
