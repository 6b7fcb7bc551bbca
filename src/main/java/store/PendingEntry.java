package store;

/**
 * An entry queued on the detail page (ImageSlideshow.queue) until the page is left.
 */
public class PendingEntry
{
}
