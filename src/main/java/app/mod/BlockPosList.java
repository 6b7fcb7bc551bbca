package app.mod;

/**
 * Linked list with an internal cursor.
 */
public class BlockPosList<E> {

	//<editor-fold defaultstate="collapsed" desc="fields">

	private ListNode head, sentinel;

	/**
	 * Starts at the sentinel; after adding, reset must be called before reading, or hasNext stays
	 * false.
	 */
	private ListNode cursor;

	private int size = 0;

	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="constructors">

	/**
	 * Used to initialize the list.<br>
	 * For implementation reason a sentinel node is added at this point
	 */
	public BlockPosList() {
		// The sentinel's next always points at the last node, itself while empty, and the last
		// node's next is the sentinel, so appending needs no walk.
		this.sentinel = new ListNode(this, null, null);
		this.head = this.sentinel;
		this.sentinel.setNext(this.sentinel);
		this.cursor = this.head;
	}

	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="private methods">

	/**
	 * @return true, if the list is empty
	 */
	private boolean atHead() {
		return head == sentinel;
	}

	/**
	 * @return true, if the cursor points at an element
	 */
	private boolean hasPrevious() {
		// Same test as hasNext; once the cursor reaches the sentinel, next and set do nothing and
		// get returns null.
		return head != sentinel && cursor != sentinel;
	}

	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="public methods">

	/**
	 * This will move the cursor to the next element.
	 */
	public void next() {
		if (hasPrevious()) {
			cursor = cursor.getNext();
		}
	}

	/**
	 * @return true, if the cursor points at an element
	 */
	public synchronized boolean hasNext() {
		return head != sentinel && cursor != sentinel;
	}

	/**
	 * Moves the cursor back to the head
	 */
	public void reset() {
		// On an empty list the cursor stays on the sentinel.
		if (!atHead()) {
			cursor = this.head;
		}
	}

	/**
	 * Add an object at the end of the list
	 * 
	 * @param object
	 *            the element
	 */
	public synchronized void add(E object) {
		// A null element is ignored and does not count toward size.
		if (object != null) {
			final ListNode node = new ListNode(this, sentinel, object);
			if (atHead()) {
				this.head = node;
			} else {
				// Links the previous last node to the new one.
				this.sentinel.getNext().setNext(node);
			}

			this.sentinel.setNext(node);
			this.size++;
		}
	}

	/**
	 * Replaces the object at the current position
	 * 
	 * @param object
	 *            the new object
	 */
	public void set(E object) {
		if (hasPrevious()) {
			this.cursor.value = object;
		}
	}

	@SuppressWarnings("unchecked")
	public E get() {
		// Also null when the cursor has moved past the last element.
		return hasPrevious() ? (E) this.cursor.value : null;
	}

	public int size() {
		return this.size;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Moves the shared cursor; afterwards it rests on the sentinel.
		this.reset();
		for (int i = 0; i < this.size(); i++, this.next()) {
			sb.append(i).append('\t').append(this.get()).append(ModConstants.LINE_SEPARATOR);
		}
		return sb.toString();
	}

	//</editor-fold>
}
