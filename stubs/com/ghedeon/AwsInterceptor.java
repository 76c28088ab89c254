// Stand-in for the AwsInterceptor library (com.ghedeon), which no registry serves: an OkHttp
// interceptor that signs each request with AWS Signature Version 4, handing the work on to
// aws-android-sdk-core's AWS4Signer and copying the signed headers back onto the request.
package com.ghedeon;

import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.HttpMethodName;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class AwsInterceptor implements Interceptor {
    private final AWSCredentialsProvider credentialsProvider;
    private final String serviceName;
    private final String region;

    public AwsInterceptor(AWSCredentialsProvider credentialsProvider, String serviceName, String region) {
        this.credentialsProvider = credentialsProvider;
        this.serviceName = serviceName;
        this.region = region;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        DefaultRequest<Void> awsRequest = new DefaultRequest<>(serviceName);
        boolean defaultPort = url.port() == HttpUrl.defaultPort(url.scheme());
        awsRequest.setEndpoint(URI.create(url.scheme() + "://" + url.host() + (defaultPort ? "" : ":" + url.port())));
        awsRequest.setResourcePath("/" + String.join("/", url.pathSegments()));
        awsRequest.setHttpMethod(HttpMethodName.valueOf(request.method()));
        for (String name : url.queryParameterNames()) {
            String value = url.queryParameter(name);
            awsRequest.addParameter(name, value != null ? value : "");
        }
        for (String name : request.headers().names()) {
            awsRequest.addHeader(name, request.header(name));
        }

        Request.Builder signed = request.newBuilder();
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            byte[] content = buffer.readByteArray();
            awsRequest.setContent(new ByteArrayInputStream(content));
            signed.method(request.method(), RequestBody.create(body.contentType(), content));
        }

        AWS4Signer signer = new AWS4Signer();
        signer.setServiceName(serviceName);
        signer.setRegionName(region);
        signer.sign(awsRequest, credentialsProvider.getCredentials());
        for (Map.Entry<String, String> header : awsRequest.getHeaders().entrySet()) {
            signed.header(header.getKey(), header.getValue());
        }
        return chain.proceed(signed.build());
    }
}
