package app.storage;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class RecordStoreTest {
	static class Pair extends SerialRecordBase {
		final String a, b;

		Pair(String a, String b) {
			this.a = a;
			this.b = b;
		}

		@Override
		public StringBuilder toBuilder() {
			return joinRecords(a, b);
		}
	}

	static class Store extends RecordStore<Pair> {
		Store(File file, boolean compress) {
			super(file, compress);
		}

		@Override
		public Pair createRecord(String[] fields) {
			return new Pair(fields[0], fields[1]);
		}

		@Override
		public int fieldCount() {
			return 2;
		}
	}

	@Test(timeout = 10000)
	public void loadKeepsTheStoredRecordsAndGivesAnEmptyListForAMissingFile() throws Exception {
		for (boolean compress : new boolean[] {false, true}) {
			File file = File.createTempFile("records", ".dat");
			// the count says three, two are stored
			RecordStore.writeRecords(file, Arrays.asList(new Pair("a", "b"), new Pair("c", "d")), 3, compress);
			Store store = new Store(file, compress);
			store.load();
			assertEquals(2, store.getRecords().size());
			assertEquals("c", store.getRecords().get(1).a);
			file.delete();
			store.load();
			assertEquals(0, store.getRecords().size());
		}
	}
}
