package SourceCode;

import javax.microedition.rms.RecordStore;

/**
 *
 * This class keeps one string value for each key, in a record store named by the key
 */
public class rms_counter {

	/**
	 * This method returns the value stored under the key, or "" when nothing is stored
	 * @param key
	 */
	public static String Get(String key) {
		String value = "";
		try {
			// With true the store is made when it is missing, so a first Get leaves an empty store
			// and returns "".
			RecordStore store = RecordStore.openRecordStore(key, true);
			if (store.getNumRecords() > 0) {
				// Only Set adds a record, and only to an empty store, so the value is always
				// record 1.
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Exception= " + e);
		}
		return value;
	}//end Get method

	/**
	 * This method replaces the value stored under the key
	 * @param key
	 * @param value
	 */
	public static void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			// getBytes and new String in Get both use the platform's default encoding.
			byte[] data = value.getBytes();
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Exception= " + e);
		}
	}//end Set method

}//end class rms_counter
