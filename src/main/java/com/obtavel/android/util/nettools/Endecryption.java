/*
 * Encrypts a user's password with AES, stores the ciphertext in a private app file named by the
 * user id, and decrypts it back. The key is the application's key bytes with the first two
 * replaced by the first two bytes of the user id, so the same user id must be used for both
 * directions. The user id must be at least two bytes long or the indexing throws, and the key
 * array must be 16, 24 or 32 bytes or cipher init rejects it.
 */
package com.obtavel.android.util.nettools;

import android.content.Context;

import com.obtavel.android.MAppliction;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Endecryption {
	/**
	 * 加密密码
	 */
	public static void encryptPass(String userId,String pass,MAppliction application,Context context)throws Exception{
		byte[] keySrc=application.getKeyGen();
		byte[] userId_byte=userId.getBytes();
		keySrc[0]=userId_byte[0];
		keySrc[1]=userId_byte[1];
		//加密密码
		byte[] pass_encode=encript(pass.getBytes(),keySrc, Cipher.ENCRYPT_MODE);
		// Any write failure surfaces as a RuntimeException from WritePass.
		WritePass(context,pass_encode,userId);
	}
	/**
	 * 加密或解密
	 */
	private static byte[] encript(byte[] dataToEncrypt,byte[] mkey,int flg) throws NoSuchAlgorithmException,  
    NoSuchPaddingException, InvalidKeyException,  
    IllegalBlockSizeException, BadPaddingException  
    {    
        // The cipher uses the provider's default mode and padding for AES, and encryption and
        // decryption both go through this method so that they match.
        Cipher c = Cipher.getInstance("AES");//创建密码器   
          
        SecretKeySpec key=new SecretKeySpec(mkey,"AES");  
        // flg selects the direction: ENCRYPT_MODE or DECRYPT_MODE.
        c.init(flg,key);   
          
        byte[] encryptedData = c.doFinal(dataToEncrypt); //加密或解密   
        return encryptedData;   
    }  
	/**
	 * 存密码
	 */
	     private static void WritePass(Context context,byte[] pass,String userid){
	    	 FileOutputStream fOut = null;
	    	 OutputStreamWriter osw = null;
	    	 try {  
	    		    // MODE_PRIVATE replaces any existing file for this user, so only the latest
	    		    // password is kept.
	    		    fOut = context.openFileOutput(userid,  
	    		      context.MODE_PRIVATE);   
	    		    osw = new OutputStreamWriter(fOut);   
	    		 
	    		    // The raw ciphertext bytes go straight to the file stream, and the file holds
	    		    // nothing else.
	    		    fOut.write(pass);
	    		    fOut.flush();  
	    		 
	    		  }catch(Exception e){  
	    		    e.printStackTrace(); 
	    		    // Errors are rethrown unchecked after the streams are closed in finally.
	    		    throw new RuntimeException(e);
	    		  }finally{
	    		    try{  
	    		      if(osw!=null){
	    		        osw.close();  
	    		      }
	    		      if(fOut!=null){
	    		        fOut.close();  
	    		      }
	    		    }catch(IOException e){  
	    		      e.printStackTrace();  
	    		    }   
	    		  }
	     }   
	     /**
	      * 解密密码
	      */
	     public static String decryptPass(String userid,MAppliction application,Context context)throws Exception{
	 	 byte[] keySrc=application.getKeyGen();
	     byte[] userId_byte=userid.getBytes();
		 keySrc[0]=userId_byte[0];
		 keySrc[1]=userId_byte[1];
		//读取已存的密码
		 byte[] pass=readPass(context,userid);

		 byte[] pass_encode=encript(pass,keySrc, Cipher.DECRYPT_MODE);
		 // new String uses the platform default charset, as getBytes did when encrypting.
		 return new String(pass_encode);
	     }
	    /**
	     * 用给定的密钥解密密码
	     */
	     public static String decryptPass(String userid,byte[] keySrc,byte[] pass)throws Exception{
	     	 byte[] userId_byte=userid.getBytes();
		 keySrc[0]=userId_byte[0];
		 keySrc[1]=userId_byte[1];
		 byte[] pass_encode=encript(pass,keySrc, Cipher.DECRYPT_MODE);
		 return new String(pass_encode);
	     }	     
	     private static byte[] readPass(Context context,String userid)throws Exception{
	    	  FileInputStream fis=null;
	    	  ByteArrayOutputStream baos=null;
	    	  try {
	    		  fis=context.openFileInput(userid);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				// A missing file for the user id propagates to the caller.
				throw e1;
			}
			baos=new ByteArrayOutputStream();
			byte[] buffer=new byte[1024];
			try {
				int len=0;
				 while(-1!=(len=fis.read(buffer))){
					 baos.write(buffer,0,len);
				 }
			} catch (IOException e) {
				// After a read error, only the bytes read before it are returned for decryption.
				e.printStackTrace();
			}
			fis.close();
			return baos.toByteArray();
	     }
}
