// Stand-in for Forge: the side a mod runs on.
package net.minecraftforge.fml.relauncher;

/**
 * Unlike Forge's Side, this has no isClient or isServer.
 */
public enum Side { CLIENT, SERVER }
