/*
 * An abstract bridge whose methods take or return OkHttp internal connection types such as
 * ConnectionPool, RealConnection, StreamAllocation, RouteDatabase and InternalCache. Callers reach
 * an implementation through the static instance field. This type declares only signatures, so
 * every behaviour comes from a concrete subclass.
 */
package GardaBex;

import okhttp3.internal.connection.StreamAllocation;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.cache.InternalCache;

public abstract class ConnectionBridge {

  /**
   * A mutable, unsynchronized static that stays null until something assigns it; nothing in this
   * type does.
   */
  public static ConnectionBridge instance;

  /**
   * Only constructs an OkHttpClient and drops it, so any effect comes from that construction; this
   * method assigns nothing itself.
   */
  public static void initializeInstanceForTests() {
    new OkHttpClient();
  }

  public abstract void process(ConnectionPool request,
    okhttp3.internal.connection.RealConnection response);

  public abstract HttpUrl resolveAddress(String connection)
    throws MalformedURLException, UnknownHostException;

  public abstract int getStatus(Response.Builder code);

  public abstract okhttp3.internal.connection.RouteDatabase readResponse(ConnectionPool request);

  public abstract okhttp3.internal.connection.RealConnection createStream(
    ConnectionPool client,
    okhttp3.Address source,
    StreamAllocation decoderLen,
    Route request
  );

  public abstract Call openConnection(
    OkHttpClient client,
    Request address
  );

  public abstract Socket openSocket(
    ConnectionPool request,
    okhttp3.Address source,
    StreamAllocation response
  );

  public abstract void attach(OkHttpClient.Builder socket,
    InternalCache trench);

  public abstract void configureTls(
    ConnectionSpec path,
    SSLSocket sslSocket,
    boolean input
  );

  public abstract void sendHeader(Headers.Builder call, String field);

  public abstract void sendHeader(Headers.Builder call, String field,
    String value);

  public abstract boolean isSameAddress(okhttp3.Address address,
    okhttp3.Address currentAddress);

  public abstract boolean canReuse(ConnectionPool request,
    okhttp3.internal.connection.RealConnection response);

  public abstract StreamAllocation adapt(Call connection);

}
