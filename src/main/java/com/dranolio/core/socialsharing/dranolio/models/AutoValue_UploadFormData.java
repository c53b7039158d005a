/*
 * Adds the concrete constructor for UploadFormData and a Gson TypeAdapter that converts it to and
 * from a flat JSON object. The adapter's JSON keys are the same ones declared by @SerializedName
 * on the accessors. Writing always emits all eight keys in a fixed order. Reading collects keys in
 * any order, then hands them to the null-checking constructor, so incomplete JSON surfaces as a
 * NullPointerException from read.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UploadFormData extends $AutoValue_UploadFormData {

  AutoValue_UploadFormData(
      String key,
      String acl,
      String successActionStatus,
      String policy,
      String xAmzCredential,
      String xAmzAlgorithm,
      String xAmzDate,
      String xAmzSignature) {
    // Validation and storage happen entirely in the superclass constructor.
    super(
        key,
        acl,
        successActionStatus,
        policy,
        xAmzCredential,
        xAmzAlgorithm,
        xAmzDate,
        xAmzSignature);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UploadFormData> {
    private final TypeAdapter<String> keyAdapter;
    private final TypeAdapter<String> aclAdapter;
    private final TypeAdapter<String> successActionStatusAdapter;
    private final TypeAdapter<String> policyAdapter;
    private final TypeAdapter<String> xAmzCredentialAdapter;
    private final TypeAdapter<String> xAmzAlgorithmAdapter;
    private final TypeAdapter<String> xAmzDateAdapter;
    private final TypeAdapter<String> xAmzSignatureAdapter;

    /**
     * The String adapter is looked up once per field at construction and reused for every read and
     * write. All eight lookups go to the same gson instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.keyAdapter = gson.getAdapter(String.class);
      this.aclAdapter = gson.getAdapter(String.class);
      this.successActionStatusAdapter = gson.getAdapter(String.class);
      this.policyAdapter = gson.getAdapter(String.class);
      this.xAmzCredentialAdapter = gson.getAdapter(String.class);
      this.xAmzAlgorithmAdapter = gson.getAdapter(String.class);
      this.xAmzDateAdapter = gson.getAdapter(String.class);
      this.xAmzSignatureAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UploadFormData object) throws IOException {
      // object must not be null, because its accessors are called without a check. For any
      // constructed object the written values are never null, since the constructor rejects nulls.
      jsonWriter.beginObject();
      jsonWriter.name("key");
      keyAdapter.write(jsonWriter, object.key());
      jsonWriter.name("acl");
      aclAdapter.write(jsonWriter, object.acl());
      jsonWriter.name("success_action_status");
      successActionStatusAdapter.write(jsonWriter, object.successActionStatus());
      jsonWriter.name("policy");
      policyAdapter.write(jsonWriter, object.policy());
      jsonWriter.name("x-amz-credential");
      xAmzCredentialAdapter.write(jsonWriter, object.xAmzCredential());
      jsonWriter.name("x-amz-algorithm");
      xAmzAlgorithmAdapter.write(jsonWriter, object.xAmzAlgorithm());
      jsonWriter.name("x-amz-date");
      xAmzDateAdapter.write(jsonWriter, object.xAmzDate());
      jsonWriter.name("x-amz-signature");
      xAmzSignatureAdapter.write(jsonWriter, object.xAmzSignature());
      jsonWriter.endObject();
    }

    @Override
    public UploadFormData read(JsonReader jsonReader) throws IOException {
      // Every field starts null, so any key the JSON never supplies stays null until construction.
      jsonReader.beginObject();
      String key = null;
      String acl = null;
      String successActionStatus = null;
      String policy = null;
      String xAmzCredential = null;
      String xAmzAlgorithm = null;
      String xAmzDate = null;
      String xAmzSignature = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped rather than read, so its field stays null. An explicit null and a
        // missing key therefore fail the same way, with a NullPointerException when the object is
        // built.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key appears more than once, the later value overwrites the earlier one, so the last
        // occurrence wins.
        switch (_name) {
          case "key": {
            key = keyAdapter.read(jsonReader);
            break;
          }
          case "acl": {
            acl = aclAdapter.read(jsonReader);
            break;
          }
          case "success_action_status": {
            successActionStatus = successActionStatusAdapter.read(jsonReader);
            break;
          }
          case "policy": {
            policy = policyAdapter.read(jsonReader);
            break;
          }
          case "x-amz-credential": {
            xAmzCredential = xAmzCredentialAdapter.read(jsonReader);
            break;
          }
          case "x-amz-algorithm": {
            xAmzAlgorithm = xAmzAlgorithmAdapter.read(jsonReader);
            break;
          }
          case "x-amz-date": {
            xAmzDate = xAmzDateAdapter.read(jsonReader);
            break;
          }
          case "x-amz-signature": {
            xAmzSignature = xAmzSignatureAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored, so extra fields in the JSON do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, if "policy" is absent, the constructor throws NullPointerException("Null
      // policy"). That is an unchecked exception, not an IOException.
      return new AutoValue_UploadFormData(
          key,
          acl,
          successActionStatus,
          policy,
          xAmzCredential,
          xAmzAlgorithm,
          xAmzDate,
          xAmzSignature
      );
    }
  }

}
