/*
 * Downloads to dstFilePath through a native client. The client is built from InitParam when one is
 * set, otherwise from EZLinkParam.
 */
package com.ez.downloader;

import com.ez.stream.EZLinkParam;
import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;
import com.ez.stream.NativeApi;

public class EZDownloader extends EZBaseDownloader {

    public EZDownloader(EZStreamClientManager ezStreamClientManager, InitParam initParam, String dstFilePath){
        super(ezStreamClientManager, initParam, dstFilePath);
    }

    public EZDownloader(EZStreamClientManager ezStreamClientManager, EZLinkParam ezLinkParam, String dstFilePath){
        super(ezStreamClientManager, ezLinkParam, dstFilePath);
    }

    @Override
    protected long createClient() {
        // InitParam is checked first, so it wins when both parameter sets are present.
        if(this.mInitParam != null){
            return NativeApi.createDownloadClient(this.mInitParam, this.dstFilePath);
        }else if(this.mEZLinkParam != null){
            return NativeApi.createEZLinkDownloadClient(this.mEZLinkParam, this.dstFilePath);
        }
        // When neither parameter set is given, no native client is created and 0 is returned as
        // the handle.
        return 0;
    }

}
