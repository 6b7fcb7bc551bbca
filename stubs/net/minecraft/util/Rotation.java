// Stand-in for Minecraft 1.11.2: a turn about the vertical axis, in quarter steps clockwise.
package net.minecraft.util;

public enum Rotation { NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90 }
