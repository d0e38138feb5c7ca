/*
 * Builds a six-character code, each character drawn by SecureRandom from 62 digits and ASCII
 * letters, giving 62^6 possible codes.
 */
package com.fenvoza.message.util;

import java.security.SecureRandom;
import java.util.Random;

public class MessageUtil {
	
	public static String buildRandomCode(){
		StringBuilder  sb = new StringBuilder();
		Random rnd =new SecureRandom();
		char[] array = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM".toCharArray();
		for (int i = 0; i < 6; i++) {
			sb.append(array[rnd.nextInt(array.length)]);
		}
		return sb.toString();
	}
	

}
