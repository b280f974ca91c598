/*
 * Wraps the default MMKV store behind static put and get helpers. The private constructor is what
 * fills the static kv field, so every helper calls getInstance first whenever kv is still null.
 * Getters return fixed defaults for missing keys, and putValue picks the typed encode by the
 * value's runtime class.
 */
package com.obtavel.android.login.stat;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * @描述：  轻量级本地存储类
 */

public class MmkvStore {

  /**
   * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile MmkvStore instance;
  private static volatile MMKV kv;

  private MmkvStore() {
    // MMKV.defaultMMKV requires MMKV to have been initialized in this process before the first
    // helper call.
    kv = MMKV.defaultMMKV();
  }


  /**获取单例模式实例*/
  public static MmkvStore getInstance() {
    if (instance == null) {
      synchronized (MmkvStore.class) {
        // Checked again under the lock, because another thread may have created the instance while
        // this one waited.
        if (instance == null) {
          instance = new MmkvStore();
        }
      }
    }
    return instance;
  }

  /**
   * 通过Key手动删除某个存储的数据
   * @param keyName
   */
  public static void remove(String keyName) {
    if (kv == null) {
      // Called only to set kv; the returned instance is ignored.
      getInstance();
    }
    kv.removeValueForKey(keyName);
  }

  /**
   * 清除全部key、value
   */
  public static void clearAll() {
    if (kv == null) {
      getInstance();
    }
    kv.clearAll();
  }

  /**
   * 保存String、int、boolean、float、long、double、字节数组，其他对象按toString保存
   * @param keyName
   * @param value
   */
  public static void putValue(String keyName, Object value) {
    if (value == null) {
      // A null value is ignored, so the key keeps what it held before; use remove to delete it.
      return;
    }
    if (kv == null) {
      getInstance();
    }
    if (value instanceof String) {
      kv.encode(keyName, (String) value);
    } else if (value instanceof Integer) {
      kv.encode(keyName, ((Integer) value).intValue());
    } else if (value instanceof Boolean) {
      kv.encode(keyName, ((Boolean) value).booleanValue());
    } else if (value instanceof Float) {
      kv.encode(keyName, ((Float) value).floatValue());
    } else if (value instanceof Long) {
      kv.encode(keyName, ((Long) value).longValue());
    } else if (value instanceof Double) {
      kv.encode(keyName, ((Double) value).doubleValue());
    } else if (value instanceof byte[]) {
      kv.encode(keyName, (byte[]) value);
    } else {
      // Any other type is stored as its toString text. For example, a Short 5 becomes the string
      // "5" and must be read back with getString.
      kv.encode(keyName, value.toString());
    }
  }

  /**
   * 保存Parcelable对象
   * @param key
   * @param parcelable
   */
  public static void putParcelable(String key, Parcelable parcelable) {
    if (kv == null) {
      getInstance();
    }
    kv.encode(key, parcelable);
  }

  /**
   * 保存字符串集合
   * @param key
   * @param value
   */
  public static void putStringSet(String key, Set<String> value) {
    if (kv == null) {
      getInstance();
    }
    kv.encode(key, value);
  }

  /**
   * 获取String
   * @param keyName
   * @return
   */
  public static String getString(String keyName) {
    if (kv == null) {
      getInstance();
    }
    // A missing key yields an empty string rather than null.
    return kv.decodeString(keyName, "");
  }

  /**
   * 获取一个存入MMKV的int值
   *
   * @param keyName:传入的key值
   * @return int型
   */
  public static Integer getInt(String keyName) {
    if (kv == null) {
      getInstance();
    }
    // A missing key reads as 0, and the result is boxed from an int, so it is never null.
    return kv.decodeInt(keyName, 0);
  }

  public static Float getFloat(String keyName) {
    if (kv == null) {
      getInstance();
    }
    return kv.decodeFloat(keyName, 0);
  }


  public static Double getDouble(String keyName) {
    if (kv == null) {
      getInstance();
    }
    return kv.decodeDouble(keyName, 0);
  }


  public static Long getLong(String keyName) {
    if (kv == null) {
      getInstance();
    }
    return kv.decodeLong(keyName, 0);
  }

  /**
   * 获取一个存入mmkv的boolean值
   *
   * @param keyName:传入的key值
   * @return boolean型
   */
  public static Boolean getBoolean(String keyName) {
    if (kv == null) {
      getInstance();
    }
    return kv.decodeBool(keyName, false);
  }

  public static Boolean getBooleanDefaultTrue(String keyName) {
    if (kv == null) {
      getInstance();
    }
    // Unlike getBoolean, a key that was never written reads as true.
    return kv.decodeBool(keyName, true);
  }


  /**解码为字节数组*/
  public static byte[] getBytes(String key) {
    if (kv == null) {
      getInstance();
    }
    return kv.decodeBytes(key);
  }

  /**获取复杂类型*/
  public static Parcelable getParcelable(String key) {
    if (kv == null) {
      getInstance();
    }
    return kv.decodeParcelable(key, null);
  }

  /**获取一个字符串集合*/
  public static Set<String> getStringSet(String keyName) {
    if (kv == null) {
      getInstance();
    }
    // A missing key yields Collections.emptySet(), which is immutable, so callers must copy it
    // before adding to it.
    return kv.decodeStringSet(keyName, Collections.emptySet());
  }
}
