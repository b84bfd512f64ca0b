package GardaBex;

import C6nviCm_tilematchpuzzle.torleNix_2;

import SIY4g45_tilematchpuzzle.Fy2lvau_tilematchpuzzle_2;
import SIY4g45_tilematchpuzzle.MelneRex_2;
import SIY4g45_tilematchpuzzle.IxsaTia_2;
import SIY4g45_tilematchpuzzle.T1nm4r7_tilematchpuzzle_2;
import SIY4g45_tilematchpuzzle.m4NH1im_tilematchpuzzle_2;
import SIY4g45_tilematchpuzzle.qm1Sz6g_tilematchpuzzle_2;
import SIY4g45_tilematchpuzzle.y1HH80e_tilematchpuzzle_2;
import SIY4g45_tilematchpuzzle.alsaLix_2;
import SIY4g45_tilematchpuzzle.zCIy256_tilematchpuzzle_2;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import kaB2ClC_tilematchpuzzle.xCmx6BL_tilematchpuzzle_2;

public abstract class ConnectionBridge {

  public static ConnectionBridge instance;

  public static void initializeInstanceForTests() {
    new m4NH1im_tilematchpuzzle_2();
  }

  public abstract void process(IxsaTia_2 request,
    C6nviCm_tilematchpuzzle.NorbeMex_2 response);

  public abstract T1nm4r7_tilematchpuzzle_2 resolveAddress(String connection)
    throws MalformedURLException, UnknownHostException;

  public abstract int getStatus(Fy2lvau_tilematchpuzzle_2.PrivoRix_2 code);

  public abstract C6nviCm_tilematchpuzzle.TelvoTix_2 readResponse(IxsaTia_2 request);

  public abstract C6nviCm_tilematchpuzzle.NorbeMex_2 createStream(
    IxsaTia_2 client,
    SIY4g45_tilematchpuzzle.PrivoRix_2 source,
    torleNix_2 decoderLen,
    y1HH80e_tilematchpuzzle_2 request
  );

  public abstract MelneRex_2 openConnection(
    m4NH1im_tilematchpuzzle_2 client,
    qm1Sz6g_tilematchpuzzle_2 address
  );

  public abstract Socket openSocket(
    IxsaTia_2 request,
    SIY4g45_tilematchpuzzle.PrivoRix_2 source,
    torleNix_2 response
  );

  public abstract void attach(m4NH1im_tilematchpuzzle_2.PrivoRix_2 socket,
    xCmx6BL_tilematchpuzzle_2 trench);

  public abstract void configureTls(
    alsaLix_2 path,
    SSLSocket sslSocket,
    boolean input
  );

  public abstract void sendHeader(zCIy256_tilematchpuzzle_2.PrivoRix_2 call, String field);

  public abstract void sendHeader(zCIy256_tilematchpuzzle_2.PrivoRix_2 call, String field,
    String value);

  public abstract boolean isSameAddress(SIY4g45_tilematchpuzzle.PrivoRix_2 address,
    SIY4g45_tilematchpuzzle.PrivoRix_2 currentAddress);

  public abstract boolean canReuse(IxsaTia_2 request,
    C6nviCm_tilematchpuzzle.NorbeMex_2 response);

  public abstract torleNix_2 adapt(MelneRex_2 connection);

}
