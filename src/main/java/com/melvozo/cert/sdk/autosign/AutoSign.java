package com.melvozo.cert.sdk.autosign;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.melvozo.cert.sdk.autosign.exception.AutoSignException;
import com.melvozo.cert.sdk.autosign.exception.ErrorCode;
import com.melvozo.cert.sdk.network.Constants;
import com.melvozo.cert.sdk.network.HttpRequestTask;
import com.melvozo.cert.sdk.network.OnResponseListener;
import com.melvozo.cert.sdk.network.model.ErrorResponse;
import com.melvozo.cert.sdk.utils.CertUtil;
import com.melvozo.cert.sdk.utils.SharedPrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutionException;

import keystore.KeyManager;

public class AutoSign {
    private static final AutoSign ourInstance = new AutoSign();
    private String clientCode;
    private String appKey;

    /**
     * 자동서명 SDK 의 싱글톤 인스턴스를 반환합니다.
     */
    public static AutoSign getInstance() {
        return ourInstance;
    }

    private AutoSign() {
    }

    /**
     * 자동서명 SDK 를 초기화 합니다.
     *
     * @param context      호출하는 액티비티의 context
     * @param clientCode   클라이언트 코드
     * @param appKey       앱 키
     * @param responseTask 초기화 진행후 결과를 받을 콜백 객체
     */
    public void init(Context context, String clientCode, String appKey, OnResponseListener responseTask) {
        long timestamp = System.currentTimeMillis();
        String hashAppKey = CertUtil.sha256WithConcatWithBase64UrlEncoded(appKey, String.valueOf(timestamp));
        Uri uri = new Uri.Builder()
                .appendQueryParameter(Constants.PARAM_CLIENT_CODE, clientCode)
                .appendQueryParameter(Constants.PARAM_APP_KEY_HASH, hashAppKey)
                .appendQueryParameter(Constants.PARAM_TIMESTAMP, String.valueOf(timestamp))
                .build();

        String uriQuery = uri.getEncodedQuery();
        HttpRequestTask httpRequestTask = new HttpRequestTask(responseTask);
        httpRequestTask.execute(Constants.CERT_SERVER_CHECK_URL, "POST", uriQuery);

        this.clientCode = clientCode;
        this.appKey = appKey;

        SharedPrefUtil.getInstance(context);
        SharedPrefUtil.getInstance().remove(SharedPrefUtil.Key.TRANSACTION_ID);
    }

    /**
     * 전달받은 clientCode 를 반환합니다.
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * 전달 받은 appKey 를 반환합니다.
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * clientCode 와 appKey 를 다시 설정합니다.
     */
    public void onResume(String clientCode, String appKey) {
        this.clientCode = clientCode;
        this.appKey = appKey;
    }

    /**
     * keyPair 를 생성합니다.
     *
     * @param context 액티비티 컨텍스트
     */
    public void generateKeyPair(Context context) {
        KeyManager.generate(context);
    }

    /**
     * 저장된 모든 KeyPair 를 삭제합니다.
     */
    public void removeKeyPair() {
        KeyManager.removeAll();
    }

    /**
     * KeyPair 의 공개키를 반환합니다.
     *
     * @return base64Url 인코딩된 공개키 문자열
     */
    public String getPublicKeyString() {
        return Base64.encodeToString(KeyManager.getPublicKey().getEncoded(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * KeyPair 의 공개키의 sha256 Hash 값을 반환합니다.
     *
     * @return base64Url 인코딩된 공개키 해시 문자열
     */
    public String getPublicKeyHashString() {
        byte[] hashedPublicKey = CertUtil.getSha256(KeyManager.getPublicKey().getEncoded());
        return Base64.encodeToString(hashedPublicKey, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * KeyPair 의 공개키를 반환합니다.
     */
    public byte[] getPublicKey() {
        return KeyManager.getPublicKey().getEncoded();
    }

    /**
     * data 를 서명합니다.
     *
     * @param txId 거래건 관리 아이디
     * @param data 서명할 data
     * @throws AutoSignException 서명과정에서 생성된 예외를 리턴합니다.
     */
    public String signData(String txId, String data) throws AutoSignException {
        return signData(txId, data.getBytes());
    }

    /**
     * data 를 서명합니다.
     *
     * @param txId 거래건 관리 아이디
     * @param data 서명할 data
     * @return base64Url 인코딩된 서명 값
     * @throws AutoSignException 서명과정에서 생성된 예외를 리턴합니다.
     */
    public String signData(String txId, byte[] data) throws AutoSignException {
        if (this.clientCode.isEmpty()) {
            ErrorCode errorCode = ErrorCode.ERROR_CODE_CLIENT_CODE_IS_EMPTY;
            throw new AutoSignException();
        }

        if(this.appKey.isEmpty()) {
            ErrorCode errorCode = ErrorCode.ERROR_CODE_APP_KEY_IS_EMPTY;
            throw new AutoSignException();
        }

        if (TextUtils.isEmpty(SharedPrefUtil.getInstance().getString(SharedPrefUtil.Key.TRANSACTION_ID, ""))) {
            ErrorCode errorCode = ErrorCode.ERROR_CODE_TRANSACTION_ID_IS_EMPTY;
            throw new AutoSignException();
        }

        byte[] hashedData = CertUtil.getSha256(data);
        if (hashedData == null) {
            ErrorCode errorCode = ErrorCode.ERROR_CODE_SHA256_HASH_FAIL;
            throw new AutoSignException();
        }

        String signature = Base64.encodeToString(KeyManager.sign(hashedData), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        if (signature.isEmpty()) {
            ErrorCode errorCode = ErrorCode.ERROR_CODE_SIGNATURE_FAIL;
            throw new AutoSignException();
        }

        recordLog(txId, signature);

        return signature;
    }

    /**
     * 서명 후 업무 트랜잭션건에 대한 로그를 기록합니다.
     *
     * @param txId      거래건 관리 아이디
     * @param signature 서명값
     */
    private void recordLog(String txId, String signature) {
        long timestamp = System.currentTimeMillis();
        String hashAppKey = CertUtil.sha256WithConcatWithBase64UrlEncoded(appKey, String.valueOf(timestamp));
        Uri uri = new Uri.Builder().appendQueryParameter(Constants.PARAM_CLIENT_CODE, clientCode)
                .appendQueryParameter(Constants.PARAM_APP_KEY_HASH, hashAppKey)
                .appendQueryParameter(Constants.PARAM_TIMESTAMP, String.valueOf(timestamp))
                .appendQueryParameter(Constants.PARAM_TX_ID, txId)
                .appendQueryParameter(Constants.PARAM_SIGNATURE, signature)
                .build();

        String uriQuery = uri.getEncodedQuery();

        HttpRequestTask httpRequestTask = new HttpRequestTask();
        try {
            httpRequestTask.execute(Constants.CERT_SERVER_TRANSACTION_HISTORY_URL, "POST", uriQuery).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * 전달받은 거래 아이디로 일회용 인증서를 조회합니다.
     *
     * @param txId         거래건 관리 아이디
     * @param responseTask callback 함수
     */
    public void confirmLogin(String txId, OnResponseListener responseTask) {
        requestOneTimeCertificate(txId, responseTask);
    }

    /**
     * 저장된 거래 아이디로 일회용 인증서를 조회합니다.
     *
     * @param responseTask callback 함수
     */
    public void checkCertificate(OnResponseListener responseTask) {
        SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance();
        String savedTxId = sharedPrefUtil.getString(SharedPrefUtil.Key.TRANSACTION_ID, "");

        if (savedTxId.isEmpty()) {
            responseTask.onFailure(new ErrorResponse("The transaction id is not exist"));
        } else {
            requestOneTimeCertificate(savedTxId, responseTask);
        }
    }

    /**
     * 일회용 인증서 만료일자를 조회하고, 성공 시 거래 아이디와 만료일자를 저장합니다.
     *
     * @param txId         거래건 관리 아이디
     * @param responseTask 작업 수행후 callback 함수
     */
    private void requestOneTimeCertificate(final String txId, final OnResponseListener responseTask) {
        requestExpireDateOfCertificate(txId, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject) object;

                try {
                    JSONObject jsonObjectData = jsonObject.optJSONObject("data");

                    if (jsonObjectData != null) {
                        JSONObject endDateObject = jsonObjectData.getJSONObject("end_date");
                        Number expireDateOfCertificate = endDateObject.getLong("timestamp");

                        SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance();
                        sharedPrefUtil.put(SharedPrefUtil.Key.TRANSACTION_ID, txId);
                        sharedPrefUtil.put(SharedPrefUtil.Key.EXPIRE_DATE_CERTIFICATE, expireDateOfCertificate.longValue());
                    }

                    responseTask.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseTask.onFailure(new ErrorResponse(e.getMessage()));
                }
            }

            @Override
            public void onFailure(ErrorResponse errorResponse) {
                responseTask.onFailure(errorResponse);
            }
        });
    }

    /**
     * 자동서명 SDK 모듈 종료하며 모든 데이터 정보를 삭제함.
     */
    public void dispose() {
        removeKeyPair();
        SharedPrefUtil.getInstance().remove(SharedPrefUtil.Key.TRANSACTION_ID);
        SharedPrefUtil.getInstance().remove(SharedPrefUtil.Key.EXPIRE_DATE_CERTIFICATE);
    }

    public Long getExpireDateOfCertificate() {
        long expireDateOfCertificate = SharedPrefUtil.getInstance().getLong(SharedPrefUtil.Key.EXPIRE_DATE_CERTIFICATE, 0);
        return expireDateOfCertificate;
    }

    /**
     * 일회용 인증서 만료일자를 조회합니다.
     *
     * @param txId         거래건 관리 아이디
     * @param responseTask 작업 수행후 callback 함수
     */
    private void requestExpireDateOfCertificate(String txId, OnResponseListener responseTask) {
        long timestamp = System.currentTimeMillis();
        String hashClientCode = CertUtil.sha256WithConcatWithBase64UrlEncoded(appKey, String.valueOf(timestamp));
        Uri uri = new Uri.Builder()
                .appendQueryParameter(Constants.PARAM_CLIENT_CODE, clientCode)
                .appendQueryParameter(Constants.PARAM_APP_KEY_HASH, hashClientCode)
                .appendQueryParameter(Constants.PARAM_TIMESTAMP, String.valueOf(timestamp))
                .appendQueryParameter(Constants.PARAM_TX_ID, txId)
                .build();

        String uriQuery = uri.getEncodedQuery();
        HttpRequestTask httpRequestTask = new HttpRequestTask(responseTask);
        httpRequestTask.execute(Constants.CERT_SERVER_ONETIME_CERTIFICATE, "GET", uriQuery);
    }
}
