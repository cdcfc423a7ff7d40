package app.http;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultipartContentTest {

    @Test
    public void bodyIsWrittenWithItsBoundaryAndExactLength() throws Exception {
        MultipartContent body = new MultipartContent("xyz", Arrays.asList(
                new ImageEditorState("Content-Type: text/plain", new ByteContent("text/plain", "hi".getBytes(StandardCharsets.UTF_8))),
                new ImageEditorState("Content-Type: image/png", new ByteContent("image/png", new byte[] {1}))));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        assertEquals("multipart/form-data; boundary=xyz", body.getLabel());
        assertEquals("--xyz\r\nContent-Type: text/plain\r\nhi\r\n--xyz\r\nContent-Type: image/png\r\n\u0001\r\n--xyz--",
                new String(out.toByteArray(), StandardCharsets.UTF_8));
        assertEquals(out.size(), body.getLength());
    }

    @Test
    public void eventConvertsBothWays() {
        Bundle params = new Bundle();
        params.putString("skin", "steve");
        MultipartContent event = MultipartContent.fromEvent(new zzbf("share", new zzbe(params), "app", 42L));
        assertEquals("origin=app,name=share,params=Bundle[{skin=steve}]", event.toString());
        zzbf back = event.toEvent();
        assertEquals("share", back.a);
        assertEquals("app", back.c);
        assertEquals(42L, back.d);
        assertEquals("steve", back.b.f().getString("skin"));
    }
}
