/*
 * Singly linked node for BlockPosList holding a value, its successor and the owning list; the
 * constructor casts the given object unchecked.
 */
package app.mod;

/**
 * Just used for BlockPosList
 */
class ListNode<E> {
	ListNode next;
	E value;
	final BlockPosList owner;

	ListNode(BlockPosList owner, ListNode next, Object object) {
		this.owner = owner;
		this.next = next;
		this.value = (E) object;
	}

	final void setNext(ListNode next) {
		this.next = next;
	}

	public E getValue() {
		return value;
	}

	final ListNode getNext() {
		return next;
	}
}
