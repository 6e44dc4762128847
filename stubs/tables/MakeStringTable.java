// Writes the SDK string table mistr.bin from strings.tsv with the SDK's own CryptoUtil; run at the repo root after a build: java -cp target/classes:$HOME/.m2/repository/commons-codec/commons-codec/1.3/commons-codec-1.3.jar stubs/tables/MakeStringTable.java
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import com.evteria.game.sdk.CryptoUtil;

public class MakeStringTable {
    public static void main(String[] args) throws Exception {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/tables/strings.tsv"), StandardCharsets.UTF_8))
            if (!line.isEmpty() && !line.startsWith("#"))
                rows.add(line.split("\t", 2));
        // Layout read by StringResources: byte languages, then per language UTF code, short count, (int id, UTF text)*
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(plain);
        out.writeByte(1);
        out.writeUTF("zh");
        out.writeShort(rows.size());
        for (String[] row : rows) {
            out.writeInt(Integer.parseInt(row[0]));
            out.writeUTF(row[1]);
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        try (FileOutputStream file = new FileOutputStream("src/main/resources/com/evteria/g/sdk/resource/mistr.bin")) {
            file.write(CryptoUtil.encrypt(plain.toByteArray(), key));
            file.write(key);
        }
        System.out.println(rows.size() + " strings written");
    }
}
