/*
 * Adds the concrete constructor for UserFile and a Gson TypeAdapter for it. Writing emits the five
 * keys in a fixed order and delegates the nested upload_form_data object to the adapter gson
 * supplies for UploadFormData. Reading gathers keys in any order and then builds the object
 * through the null-checking constructor. The primitive id is the exception, because it falls back
 * to 0 instead of failing.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserFile extends $AutoValue_UserFile {

  AutoValue_UserFile(
      int id,
      String downloadUrl,
      String uploadUrl,
      String uploadUrlExpiresAt,
      UploadFormData uploadFormData) {
    super(id, downloadUrl, uploadUrl, uploadUrlExpiresAt, uploadFormData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserFile> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> downloadUrlAdapter;
    private final TypeAdapter<String> uploadUrlAdapter;
    private final TypeAdapter<String> uploadUrlExpiresAtAdapter;
    private final TypeAdapter<UploadFormData> uploadFormDataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The boxed Integer adapter is used for id. Its result is unboxed into the primitive local
      // when read, and id is autoboxed when written.
      this.idAdapter = gson.getAdapter(Integer.class);
      this.downloadUrlAdapter = gson.getAdapter(String.class);
      this.uploadUrlAdapter = gson.getAdapter(String.class);
      this.uploadUrlExpiresAtAdapter = gson.getAdapter(String.class);
      // Nested objects are parsed and written by whatever adapter gson returns for UploadFormData,
      // so the rules for that object come from that adapter.
      this.uploadFormDataAdapter = gson.getAdapter(UploadFormData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserFile object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("download_url");
      downloadUrlAdapter.write(jsonWriter, object.downloadUrl());
      jsonWriter.name("upload_url");
      uploadUrlAdapter.write(jsonWriter, object.uploadUrl());
      jsonWriter.name("upload_url_expires_at");
      uploadUrlExpiresAtAdapter.write(jsonWriter, object.uploadUrlExpiresAt());
      jsonWriter.name("upload_form_data");
      uploadFormDataAdapter.write(jsonWriter, object.uploadFormData());
      jsonWriter.endObject();
    }

    @Override
    public UserFile read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // id defaults to 0 and has no null check. A missing or null "id" therefore silently yields
      // id 0, while a missing or null string or form field makes construction throw
      // NullPointerException.
      int id = 0;
      String downloadUrl = null;
      String uploadUrl = null;
      String uploadUrlExpiresAt = null;
      UploadFormData uploadFormData = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are skipped here, so the Integer unboxed below is never a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "download_url": {
            downloadUrl = downloadUrlAdapter.read(jsonReader);
            break;
          }
          case "upload_url": {
            uploadUrl = uploadUrlAdapter.read(jsonReader);
            break;
          }
          case "upload_url_expires_at": {
            uploadUrlExpiresAt = uploadUrlExpiresAtAdapter.read(jsonReader);
            break;
          }
          case "upload_form_data": {
            uploadFormData = uploadFormDataAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped. As with repeated keys generally, the last value read
          // for a key is the one kept.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserFile(
          id,
          downloadUrl,
          uploadUrl,
          uploadUrlExpiresAt,
          uploadFormData
      );
    }
  }

}
