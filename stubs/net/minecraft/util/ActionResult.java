// Stand-in for Minecraft 1.11.2: an outcome with its result object.
package net.minecraft.util;

/**
 * Has no getters here, unlike Minecraft's ActionResult with getType() and getResult().
 */
public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }
}
