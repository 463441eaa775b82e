package com.dalsadex.okwin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Files (BACKEND.md §2.7 #64, §2.9): uploads kept under the server's temp dir and served back at
 * "upload/&lt;id&gt;/&lt;name&gt;"; the seed's own files (data/files/, on the class path) at "files/&lt;name&gt;";
 * the web shell (data/app/index.html) at "app/" for the privacy, news and share links.
 */
final class FileApi {

    private Backend b;

    void register(Backend b) {
        this.b = b;
        b.route("/api/user/fileUpload/file/upload", this::upload);
        b.openPrefix("/upload/", this::uploaded);
        b.openPrefix("/files/", r -> resource("/files/" + r.rest));
        b.openPrefix("/app/", r -> resource("/app/index.html"));
    }

    private Object upload(Req r) throws IOException {
        Req.Part file = r.files.get("file");
        if (file == null && !r.files.isEmpty()) file = r.files.values().iterator().next();
        if (file == null) return Backend.fail(1, "请选择文件");
        String name = file.fileName == null || file.fileName.isBlank() ? r.str("fileName") : file.fileName;
        name = Path.of(name.isBlank() ? "file" : name.replace('\\', '/')).getFileName().toString();
        String id = Backend.newId();
        Path stored = b.dataDir.resolve(id);
        Files.write(stored, file.data);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("fileName", name);
        row.addProperty("path", stored.toString());
        row.addProperty("fileSize", String.valueOf(file.data.length));
        row.addProperty("userId", Store.str(r.user, "userId"));
        row.addProperty("createDate", Backend.now());
        b.store.table("uploads").add(row);

        JsonObject out = new JsonObject();
        out.addProperty("url", b.abs("upload/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20")));
        out.addProperty("fileSize", String.valueOf(file.data.length));
        out.addProperty("code", "0");
        out.addProperty("contentType", Backend.mime(name));
        out.addProperty("isSuccess", "true");
        out.addProperty("message", "上传成功");
        return Backend.ok(out);
    }

    // GET upload/<id>/<name>
    private Object uploaded(Req r) throws IOException {
        JsonObject row = b.store.find("uploads", "id", r.rest.split("/")[0]);
        if (row == null) return Backend.notFound();
        String name = Store.str(row, "fileName");
        return new Backend.Raw(200, Backend.mime(name), Files.readAllBytes(Path.of(Store.str(row, "path"))));
    }

    private static Object resource(String path) throws IOException {
        if (path.contains("..")) return Backend.notFound();
        try (InputStream in = FileApi.class.getResourceAsStream(path)) {
            return in == null ? Backend.notFound() : new Backend.Raw(200, Backend.mime(path), in.readAllBytes());
        }
    }
}
