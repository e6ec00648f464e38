/*
 * A lifecycle ViewModel that holds six injected report collaborators, two observable state holders
 * and a report id. Its constructor only stores its arguments, so any behaviour comes from those
 * collaborators and from code that reads the public fields.
 */
package com.syvinor.report.activity.banreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import shared.BanRepository;
import shared.ReportMapper;
import shared.ReportSettings;
import shared.ReportTargetService;
import shared.ReportUseCase;
import shared.ReportValidator;
import shared.StateFactory;

public class BanReportViewModel extends ViewModel {

    public final ReportValidator reportValidator;
    public final ReportTargetService reportSource;
    public final ReportUseCase reportUseCase;
    public final BanRepository banRepository;
    public final ReportMapper reportMapper;
    /**
     * Both holders are created by StateFactory as fields initialise and are raw-typed, so
     * observers receive untyped values.
     */
    public final MutableLiveData loadingState = StateFactory.newState();
    public final MutableLiveData resultState = StateFactory.newState();
    /**
     * The constructor never assigns this, so it stays null until set from outside.
     */
    public String reportId;
    public final ReportSettings settings;

    public BanReportViewModel(BanRepository banRepository, ReportTargetService aBRTargetService, ReportUseCase aBRReportUseCase, ReportMapper aBRReportMapper, ReportValidator aBRReportValidator, ReportSettings abReportSettings) {
        this.settings = abReportSettings;
        this.reportSource = aBRTargetService;
        this.reportMapper = aBRReportMapper;
        this.reportUseCase = aBRReportUseCase;
        this.banRepository = banRepository;
        this.reportValidator = aBRReportValidator;
    }
}
