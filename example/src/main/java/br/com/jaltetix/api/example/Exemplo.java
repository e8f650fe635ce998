/*
 * Command-line demo that scans through either the CAPI or the Ranger scanner using only the shared
 * Scanner interface. It loads the configuration, sets the image folder and a FileImage listener,
 * then opens, acquires, closes and disposes, printing each return value. The listener prints each
 * document's code line, IQA flags and every image side that is present.
 */
package br.com.jaltetix.api.example;

import br.com.jaltetix.api.capi.library.CapiScanner;
import br.com.jaltetix.api.ranger.library.RangerScanner;
import br.com.jaltetix.api.scanner.ImageListener;
import br.com.jaltetix.api.scanner.Scanner;
import br.com.jaltetix.api.scanner.Source;
import br.com.jaltetix.api.scanner.domain.model.Document;
import br.com.jaltetix.api.scanner.domain.model.FileImage;

import java.io.File;

/**
 * Scans documents into image files with either scanner, through the Scanner interface.
 * Arguments: capi or ranger, the configuration XML, the image folder and the number of documents
 * (0 for all).
 */
public final class Exemplo {

    private Exemplo() {}

    public static void main(String[] args) throws Exception {
        // Exit code 2 on any other number of arguments.
        if (args.length != 4) {
            System.err.println("Uso: Exemplo capi|ranger <configuracao.xml> <pasta de imagens> <documentos>");
            System.exit(2);
        }
        // Any first argument other than capi selects Ranger.
        boolean capi = args[0].equals("capi");
        Scanner scanner = capi ? CapiScanner.getInstance() : RangerScanner.getInstance();
        // Each library has its own FeedSource type, so the source is picked along with the
        // scanner.
        Source source = capi ? br.com.jaltetix.api.capi.library.FeedSource.AUTO_FEED
                : br.com.jaltetix.api.ranger.library.FeedSource.MAIN_HOPPER;

        // The configuration is loaded before openConnection, which for Ranger refuses to open
        // without one.
        scanner.loadConfig(new File(args[1]));
        // The folder is made absolute and created before being handed to the library.
        File folder = new File(args[2]).getAbsoluteFile();
        folder.mkdirs();
        scanner.setImageFolder(folder.getPath());
        // A FileImage listener makes the scanner deliver images as files in the folder.
        scanner.setCallback(new ImageListener<FileImage>(FileImage.class) {

            @Override
            public void receive(Document<FileImage> document) {
                System.out.println("Documento " + document.getCmc7() + " IQA falhou: " + document.isIqaFailed()
                        + ", erro de IQA: " + document.isIqaError());
                print("frente TIFF", document.getFrontTif());
                print("verso TIFF", document.getRearTif());
                // The JPG sides are null when JPG saving is off; print skips null sides.
                print("frente JPG", document.getFrontJpg());
                print("verso JPG", document.getRearJpg());
            }
        });

        System.out.println("openConnection: " + scanner.openConnection());
        // The last argument is parsed as the document count; a non-number throws
        // NumberFormatException.
        System.out.println("acquire: " + scanner.acquire(source, Integer.parseInt(args[3])));
        System.out.println("closeConnection: " + scanner.closeConnection());
        System.out.println("dispose: " + scanner.dispose());
    }

    private static void print(String side, FileImage image) {
        if (image != null) {
            System.out.println("  " + side + ": " + image.getFile() + " SHA-1 " + image.getSha1()
                    + " IQA falhou: " + image.isIqaFailed() + " testes: " + image.getTestIds());
        }
    }
}
