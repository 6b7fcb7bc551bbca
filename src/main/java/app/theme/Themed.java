package app.theme;

/**
 * A theme part with a name, by which Theme picks it.
 */
public interface Themed {
  /**
   * Matched exactly, case included; with equal names the later scheme wins.
   */
  String getName();
}
