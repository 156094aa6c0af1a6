/*
 * Reports an error message to remote endpoints. callHakimWithOutAsync posts a form to
 * AppConfig.kafkaURL with the message, a fresh Client and crash type native. If that call fails,
 * it falls back to callHakimForce, which sends a GET to AppConfig.hakimURL with the message,
 * AppConfig.typeError and the Client as JSON in the query. Both requests run on OkHttp's
 * background threads, and their responses are ignored.
 */
package co.selmeno.hakim;

import ATY.JsonProcessingException;

import FTH.ObjectMapper;
import FTH.ObjectWriter;

import U.Gson;

import co.selmeno.config.AppConfig;
import co.selmeno.downloadManager.model.Client;
import co.selmeno.hakim.model.HakimModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HakimNative {
    public String aplicationMarketId = AppConfig.market;
    public String url;

    public void callHakimWithOutAsync(final String msg) {
        // Inside the anonymous Callback, this would mean the callback, so the instance is kept
        // here for the fallback call.
        final HakimNative me = this;
        OkHttpClient client = new OkHttpClient();
        HakimModel hakimModel = new HakimModel();
        hakimModel.setMessage(msg);
        hakimModel.setClient(new Client());
        hakimModel.setCrashType("native");
        String baseUrl = AppConfig.kafkaURL;
        // The model goes in as a Gson JSON string under property, beside the fixed topic and
        // requestType fields.
        FormBody formBody = new FormBody.Builder()
                .add("topic", "appError")
                .add("requestType", "error")
                .add("property", new Gson().toJson(hakimModel, HakimModel.class))
                .build();
        Request request = new Request.Builder()
                .url(baseUrl)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once and the callback runs later on an OkHttp thread, so the caller
        // is never blocked.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network or connection failure sends the same message to the second endpoint.
                // An HTTP error status arrives in onResponse instead and gets no fallback.
                me.callHakimForce(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    public void callHakimForce(final String msg) {
        ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
        Client client = new Client();
        OkHttpClient okHttpClient = new OkHttpClient();
        String crashType = AppConfig.typeError;
        String baseUrl = AppConfig.hakimURL;
        HttpUrl.Builder urlBuilder = HttpUrl.parse(baseUrl).newBuilder();
        urlBuilder.addQueryParameter("message", msg);
        urlBuilder.addQueryParameter("crashType", crashType);
        try {
            // If Jackson cannot serialize the Client, the stack trace is printed and the request
            // goes out without a client parameter.
            String json = ow.writeValueAsString(client);
            urlBuilder.addQueryParameter("client", json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();
        // Failures here are dropped, so this is the last attempt for the message.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });

    }
}
