// Stand-in for Minecraft 1.11.2: the outcome of an item use.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS, FAIL }
