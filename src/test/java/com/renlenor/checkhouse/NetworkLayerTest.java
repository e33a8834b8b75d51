/*
 * Exercises the HTTP client path in three ways. First, DataManager calls are blocked on with
 * toBlocking().single() to read the converted replies. Second, presenters get recording proxies in
 * place of their views, and settle() lets the main-thread deliveries run. Third, a local
 * HttpServer answers through a Retrofit built with the same interceptors and converter, which
 * reaches HandleErrorInterceptor's error path. Replies typed as BaseResponse carry the server code
 * inside the object, while bean replies such as LoginBean keep the code as a string.
 */
package com.renlenor.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renlenor.checkhouse.activity.LoginActivity;
import com.renlenor.checkhouse.bean.LoginBean;
import com.renlenor.checkhouse.http.LoggingInterceptor;
import com.renlenor.checkhouse.http.RetrofitService;
import com.renlenor.checkhouse.http.RxSubscribe;
import com.renlenor.checkhouse.http.api.BaseResponse;
import com.renlenor.checkhouse.http.api.ProjectBean;
import com.renlenor.checkhouse.manager.DataManager;
import com.renlenor.checkhouse.mobile.CustomConverterFactory;
import com.renlenor.checkhouse.mobile.HandleErrorInterceptor;
import com.renlenor.checkhouse.mobile.MyException;
import com.renlenor.checkhouse.presenter.IndexPresenter;
import com.renlenor.checkhouse.presenter.LoginPresenter;
import com.renlenor.checkhouse.ui.mvpview.IndexView;
import com.renlenor.checkhouse.ui.mvpview.LoginView;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The network layer as the screens use it: RetrofitHelper → DataManager → RetrofitService against
 * the backend stand-in, the converter's and interceptor's rules, and presenters handing replies to
 * their views.
 */
public class NetworkLayerTest extends AppTestBase {

  /** Replies declared as BaseResponse go through CustomResponseBodyConverter; beans keep the server's code. */
  @Test
  public void converterTurnsCodesIntoBaseResponses() {
    DataManager data = new DataManager();
    // single() waits for the one emitted reply and throws if the call errors, so a converter
    // failure fails the test here.
    LoginBean login = data.login("eng01", "123456").toBlocking().single();
    assertEquals("1000", login.getCode());
    String token = login.getToken();

    BaseResponse<Object> ok = data.getBelongProject(token).toBlocking().single();
    assertTrue(ok.isSuccess());
    // getData() is typed Object, so the list of two projects is counted after a cast.
    assertEquals(2, ((List<?>) ok.getData()).size());

    BaseResponse<Object> refused = data.insertLifeUserProject(token, "999").toBlocking().single();
    assertFalse(refused.isSuccess());
    assertEquals(1005, refused.getCode());
    assertEquals("没有该项目权限", refused.getMsg());

    // Read through DataManager, an expired token still arrives as a normal reply with code 1001,
    // not as an error.
    BaseResponse<Object> expired = data.getBelongProject("stale").toBlocking().single();
    assertEquals(1001, expired.getCode());
    assertEquals("token失效", expired.getMsg());

    // A bean reply with an error code is parsed whole: the screen reads the code itself.
    LoginBean wrong = data.login("eng01", "bad").toBlocking().single();
    assertEquals("1002", wrong.getCode());
    assertNull(wrong.getToken());
  }

  /** The presenters hand each reply to their view on the main thread; 1001 goes to the login screen instead. */
  @Test
  public void presentersHandRepliesToTheirViews() {
    List<Object[]> loginCalls = new ArrayList<>();
    LoginPresenter login = new LoginPresenter(RuntimeEnvironment.getApplication());
    login.onCreate();
    login.attachView(recorder(LoginView.class, loginCalls));
    login.login("eng01", "123456");
    // settle() lets each reply reach the view before the next call, so the recording holds one
    // entry per login in order.
    settle();
    login.login("eng01", "bad");
    settle();
    assertEquals(2, loginCalls.size());
    assertEquals("onSuccess", loginCalls.get(0)[0]);
    assertNotNull(((LoginBean) loginCalls.get(0)[1]).getToken());
    assertEquals("1002", ((LoginBean) loginCalls.get(1)[1]).getCode());
    String token = ((LoginBean) loginCalls.get(0)[1]).getToken();
    // Stored so the later 1001 case can be seen clearing it.
    SharedPreferencesUtil.putString("userToken", token);

    List<Object[]> calls = new ArrayList<>();
    IndexPresenter index = new IndexPresenter();
    index.onCreate();
    index.attachView(recorder(IndexView.class, calls));
    index.getBelongProject(token);
    settle();
    assertEquals("getBelongProject", calls.get(0)[0]);
    List<?> projects = (List<?>) calls.get(0)[1];
    assertEquals("101", ((ProjectBean) projects.get(0)).getProjectId());

    index.insertLifeUserProject(token, "999");
    settle();
    // Arrays.asList over the recorded array compares the method name, message and code in order,
    // e.g. onError, the message, 1005.
    assertEquals(Arrays.asList("onError", "没有该项目权限", 1005), Arrays.asList(calls.get(1)));

    // 1001: the view hears nothing; the token is cleared and the login screen opens over all.
    index.getBelongProject("stale");
    settle();
    // Still two entries: nothing was recorded for the 1001 reply.
    assertEquals(2, calls.size());
    assertEquals("账号已在另一台手机登录", toast());
    // With the default "x", an empty result means the key was written as empty, not removed.
    assertEquals("", SharedPreferencesUtil.getString("userToken", "x"));
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // FLAG_ACTIVITY_CLEAR_TASK makes the login screen replace the whole task.
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }

  /**
   * HandleErrorInterceptor: a reply whose "status" is not 200 ends as MyException at the
   * subscriber. The backend stand-in never answers so, hence a small server here, reached by a
   * Retrofit built as RetrofitHelper builds it.
   */
  @Test
  public void statusOtherThan200ReachesTheSubscriberAsMyException() throws Exception {
    // Port 0 lets the system pick a free port, which is read back from getAddress(); a backlog of
    // 0 takes the system default.
    HttpServer server = HttpServer.create(
        new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 0), 0);
    server.createContext("/", ex -> {
      // Only a path ending in checkPermissions gets the non-200 body; every other path gets a
      // success body with an empty data list.
      String body = ex.getRequestURI().getPath().endsWith("checkPermissions")
          ? "{\"status\":403,\"messageList\":[{\"messageBody\":\"无权访问\"}]}"
          : "{\"status\":200,\"code\":1000,\"message\":\"成功\",\"data\":[]}";
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
      // The HTTP status is always 200; the failure lives only in the body's status field.
      ex.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
    try {
      OkHttpClient client = new OkHttpClient.Builder()
          .addInterceptor(new LoggingInterceptor())
          .addInterceptor(new HandleErrorInterceptor())
          .build();
      RetrofitService service = new Retrofit.Builder()
          .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
          .client(client)
          .addConverterFactory(CustomConverterFactory.create())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build()
          .create(RetrofitService.class);

      List<Object> seen = new ArrayList<>();
      // RxJavaCallAdapterFactory.create() runs the call synchronously on subscribe, so seen is
      // filled before the next line without settle().
      service.checkPermissions("t", "life-app:jiaofu").subscribe(recording(seen));
      assertEquals(1, seen.size());
      // The single entry is the throwable that onFails recorded; the cast fails if the error came
      // through another callback.
      MyException e = (MyException) seen.get(0);
      assertEquals(403, e.getHttpCode());
      assertEquals("无权访问", e.getErrMsg());

      seen.clear();
      service.getBelongProject("t").subscribe(recording(seen));
      // The 200 body passes the converter and reaches onSuccess, so the entry is the BaseResponse
      // with code 1000.
      assertEquals(1000, ((BaseResponse<?>) seen.get(0)).getCode());
    } finally {
      server.stop(0);
    }
  }

  /**
   * Each callback appends one kind of value (a response, an int code or a Throwable), so the
   * entry's type shows which path the reply took.
   */
  private static RxSubscribe<Object> recording(final List<Object> seen) {
    return new RxSubscribe<Object>() {
      @Override
      protected void onSuccess(BaseResponse<Object> t) {
        seen.add(t);
      }

      @Override
      protected void onCodeError(int code, String msg) {
        seen.add(code);
      }

      @Override
      public void onFails(Throwable throwable) {
        seen.add(throwable);
      }
    };
  }

  /** A view that records each call as {method name, arguments...}. */
  private static <V> V recorder(Class<V> type, List<Object[]> calls) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          // The proxy answers Object methods itself without recording them: equals by identity,
          // hashCode by identity hash, toString by the interface name.
          if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
          }
          List<Object> call = new ArrayList<>();
          call.add(method.getName());
          // args is null for a method without parameters; the entry then holds only the name.
          if (args != null) {
            call.addAll(Arrays.asList(args));
          }
          calls.add(call.toArray());
          return null;
        }));
  }
}
