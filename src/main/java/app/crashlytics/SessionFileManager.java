/*
 * Writes serialized session events as files and lists stored files and session ids, all through
 * the store given to the constructor. persistEvent serializes an event and writes it under a
 * numbered name. It then trims the E/sessionId directory to a limit read from contextLogger.
 * readFile and writeFile do the UTF-8 file reading and writing.
 */
package app.crashlytics;

import A.L_2;

import Cd.k_2;

import Md.p_2;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import app.identity.g_2;
import app.identity.i_2;

import t7.K0_2;

/**
 * Persists session events to disk and lists the stored report files.
 */
public final class SessionFileManager {

  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final u7.a_2 eventSerializer = new u7.a_2();
  public static final K.a_2 sortComparator = new K.a_2(9);
  public static final g_2 fileNameFilter = new g_2(2);
  public static final int MAX_FILES = 15;
  public final c_2 fileStore;
  /**
   * Numbers events in the order they are persisted, starting at 0, and getAndIncrement keeps the
   * numbers unique across threads for this instance.
   */
  public final AtomicInteger eventCounter;
  public final k_2 contextLogger;
  public final i_2 settings;

  public static void deleteFiles(List<File> files) {
    for (File f : files) {
      f.delete();
    }
  }

  public final ArrayList<File> listAllEventFiles() {
    ArrayList files = new ArrayList();
    c_2 c = this.fileStore;
    // Files under G and H are merged and sorted together. Files under F are sorted on their own
    // and appended, so they always come last whatever the comparator says.
    files.addAll(c_2.r(((File) c.G).listFiles()));
    files.addAll(c_2.r(((File) c.H).listFiles()));
    K.a_2 comp = sortComparator;
    Collections.sort(files, comp);
    List<File> priorityFiles = c_2.r(((File) c.F).listFiles());
    Collections.sort(priorityFiles, comp);
    files.addAll(priorityFiles);
    return files;
  }

  public final NavigableSet<String> listSessionIds() {
    // Names under E are de-duplicated and returned in reverse string order, so a, c, b comes back
    // as c, b, a.
    return new TreeSet<>(c_2.r(((File) this.fileStore.E).list())).descendingSet();
  }

  public static String readFile(File f) throws IOException {
    byte[] TEMP_BUFFER = new byte[8192];
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    FileInputStream fis = new FileInputStream(f);
    try {
      while (true) {
        int read = fis.read(TEMP_BUFFER);
        // read returns -1 at end of file. Each chunk of up to 8192 bytes is appended, and the
        // whole buffer is decoded as UTF-8 only at the end.
        if (read <= 0) {
          break;
        }
        bos.write(TEMP_BUFFER, 0, read);
      }
      String s = new String(bos.toByteArray(), UTF8);
      fis.close();
      return s;
    } catch (Throwable th) {
      try {
        fis.close();
      } catch (Throwable th2) {
        th.addSuppressed(th2);
      }
      throw th;
    }
  }

  public static void writeFile(File file, String str) throws IOException {
    OutputStreamWriter outputStreamWriter =
        new OutputStreamWriter(new FileOutputStream(file), UTF8);
    try {
      outputStreamWriter.write(str);
      outputStreamWriter.close();
    } catch (Throwable th) {
      try {
        outputStreamWriter.close();
      } catch (Throwable th2) {
        th.addSuppressed(th2);
      }
      throw th;
    }
  }

  public SessionFileManager(
          c_2 fileStore,
          k_2 contextLogger,
          i_2 settings) {
    this.eventCounter = new AtomicInteger(0);
    this.fileStore = fileStore;
    this.contextLogger = contextLogger;
    this.settings = settings;
  }

  public final void persistEvent(K0_2 event, String sessionId, boolean withSuffix) {
    c_2 store = this.fileStore;
    // This local settings shadows the field of the same name, so the retention limit B comes from
    // contextLogger and not from the settings field.
    p_2 settings = this.contextLogger.d().a;
    String s = u7.a_2.a.l(event);
    Object[] objArr = new Object[1];
    objArr[0] = Integer.valueOf(this.eventCounter.getAndIncrement());
    // A counter of 7 becomes 0000000007, and the fixed ten-digit padding keeps string order equal
    // to numeric order.
    String format = String.format(Locale.US, "%010d", objArr);
    String fileName = L_2.q("event", format, withSuffix ? "_" : "");
    try {
      SessionFileManager.writeFile(store.h(sessionId, fileName), s);
    } catch (IOException e) {
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
    }
    g_2 filter = new g_2(3);

    File file = new File((File) store.E, sessionId);
    // mkdirs creates the session directory if it is missing, before the directory is listed.
    file.mkdirs();
    List<File> sessionFiles = c_2.r(file.listFiles(filter));
    Collections.sort(sessionFiles, new K.a_2(10));
    int numKept = sessionFiles.size();
    for (File f : sessionFiles) {
      // Files at the front of the sorted list are passed to c_2.q until at most B remain counted.
      // With 20 files and B = 15, the first five go.
      if (numKept <= settings.B) {
        break;
      }
      c_2.q(f);
      numKept--;
    }
  }
}
