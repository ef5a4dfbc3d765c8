package com.example.dezhiwkc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleCryptoTest {

	@Test
	public void roundTripsAndRefusesAnotherSeed() throws Exception {
		String playlist = "#EXTM3U\r\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.key\"\r\nseg0.ts\r\n";
		String encrypted = SimpleCrypto.encrypt("qweqwe", playlist);
		assertFalse(encrypted.contains("seg0"));
		assertEquals(playlist, SimpleCrypto.decrypt("qweqwe", encrypted));
		try {
			String other = SimpleCrypto.decrypt("other", encrypted);
			assertFalse(playlist.equals(other));
		} catch (Exception expected) {
			return;
		}
		fail("another seed decrypted the text");
	}
}
